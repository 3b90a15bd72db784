package app.attrs;

/**
 * 自定义属性资源 ID 数组的索引
 */
public final class AttrIds {

    // 自定义属性资源 ID 数组的索引
    public static final int FIRST_INDEX = 0; // 索引为 0
    public static final int SECOND_INDEX = 1; // 索引为 1
    public static final int THIRD_INDEX = 2; // 索引为 2
    public static final int FOURTH_INDEX = 3; // 索引为 3

    // 自定义属性资源 ID 数组
    public static final int[] ATTR_IDS = new int[]{
            2130903226,
            2130903227,
            2130903228,
            2130903229
    };
}
