// Stand-in for Glide's internal engine job registry (Jobs).
package engine;

public final class JobRegistry {
}
