/*
 * Holds the permission name string as a constant inside a nested permission class.
 */
package lordetor.esmile.supervisor;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "lordetor.prime.esmile.supervisor.permission.C2D_MESSAGE";
    }
}
