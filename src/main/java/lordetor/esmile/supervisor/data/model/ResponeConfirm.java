/*
 * Empty result type that EHotelService emits once a confirm post completes.
 */
package lordetor.esmile.supervisor.data.model;

public class ResponeConfirm {
}
