/*
 * Identifies a user by uid alone; a null uid means anonymous and unauthenticated, and ANONYMOUS
 * holds that case.
 */
package app.auth;

public final class User2 {

    public static final User2 ANONYMOUS = new User2(null);
    private final String uid;

    public User2(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAuthenticated() {
        return uid != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || User2.class != obj.getClass()) return false;
        User2 user2 = (User2) obj;
        // Two null uids are equal, so new User2(null) equals ANONYMOUS and both hash to 0.
        return (uid != null ? uid.equals(user2.uid) : (user2.uid == null));
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
