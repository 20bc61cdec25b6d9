package difficulty;

/** Maps the difficulty levels 1..3 to their stored names and back. */
public final class DifficultyKeys {
}
