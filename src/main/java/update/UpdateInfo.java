/*
 * Five public string fields, each starting empty rather than null.
 */
package update;

/** One profile record. */
public class UpdateInfo {
    public String label = "";
    public String code = "";
    public String info = "";
    public String detail = "";
    public String flags = "";
}
