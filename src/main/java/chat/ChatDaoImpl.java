package chat;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * {@link ChatDao} has no queries, so this implementation only holds the database.
 */
public final class ChatDaoImpl implements ChatDao {
  private final RoomDatabase __db;

  public ChatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
