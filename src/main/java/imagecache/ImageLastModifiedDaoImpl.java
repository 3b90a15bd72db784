package imagecache;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * {@link ImageLastModifiedDao} has no queries, so this implementation only holds the database.
 */
public final class ImageLastModifiedDaoImpl implements ImageLastModifiedDao {
  private final RoomDatabase __db;

  public ImageLastModifiedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
