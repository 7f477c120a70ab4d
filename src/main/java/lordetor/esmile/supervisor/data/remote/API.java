/*
 * Empty interface that declares no members.
 */
package lordetor.esmile.supervisor.data.remote;

public interface API {
}
