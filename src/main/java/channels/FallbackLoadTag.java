package channels;

/** Picks a LoadTask constructor. */
public final class FallbackLoadTag {
}
