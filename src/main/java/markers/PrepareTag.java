package markers;

/** Picks the LoadTask constructor that only prepares the screen. */
public final class PrepareTag {
}
