package core;

/** Haptic feedback and progress flags shared by the screens. */
public final class ProgressStore {
}
