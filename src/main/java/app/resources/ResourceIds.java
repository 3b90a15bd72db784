/*
 * Holds one integer resource ID constant, assigned in a static initializer.
 */
package app.resources;

/**
 * 资源 ID 常量
 */
public final class ResourceIds {

    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131165341;
    }
}
