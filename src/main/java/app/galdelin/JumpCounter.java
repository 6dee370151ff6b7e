/*
 * Builds jump statistics from a series of cumulative (jumps, seconds) readings passed to update.
 * Each reading is compared with the previous baseline: lastTime stores the previous jumps value
 * and lastCount the previous seconds value. A positive jump delta is added to the current segment
 * through addJumps. When both deltas are positive, a per-minute rate entry is recorded. Idle
 * seconds close the segment.
 */
package app.galdelin;

import java.util.ArrayList;

public final class JumpCounter {
    public int cycles;
    public final ArrayList entries = new ArrayList();
    public int jumpsInSegment;
    public int lastCount;
    public int lastTime;
    public int maxJumps;
    public int maxRate;
    public int pending;
    public boolean started;

    public JumpCounter() {
        // Both baselines start at -1, so the first reading that is not skipped is seen as having
        // nothing before it.
        this.lastTime = -1;
        this.lastCount = -1;
    }

    public final void addJumps(int jumps) {
        this.started = true;
        int total = this.jumpsInSegment + jumps;
        this.jumpsInSegment = total;
        // maxJumps keeps the largest segment total ever reached, and clearing jumpsInSegment on a
        // new cycle does not lower it.
        if (total > this.maxJumps) {
            this.maxJumps = total;
        }
    }

    public final void update(int jumps, int seconds, boolean skip) {
        if (jumps < 0 || seconds < 0) {
            return;
        }
        if (skip) {
            this.pending = 0;
            this.lastTime = jumps;
            this.lastCount = seconds;
            return;
        }
        int previousSeconds = this.lastCount;
        // For the first reading, any jumps already present count in full: (15, 4) adds 15.
        if (previousSeconds < 0) {
            this.lastTime = jumps;
            this.lastCount = seconds;
            if (jumps > 0) {
                addJumps(jumps);
                return;
            }
            return;
        }
        int secondsDelta = seconds - previousSeconds;
        int jumpsDelta = jumps - this.lastTime;
        // A reading below the baseline, in either value, resets the baseline without counting
        // anything.
        if (secondsDelta < 0 || jumpsDelta < 0) {
            this.lastTime = jumps;
            this.lastCount = seconds;
            this.pending = 0;
            return;
        }
        // Jumps within the same second are counted, but lastCount is left as it is, so the next
        // rate covers the whole time since seconds last changed.
        if (secondsDelta == 0) {
            if (jumpsDelta > 0) {
                addJumps(jumpsDelta);
            }
            this.lastTime = jumps;
            return;
        }
        if (jumpsDelta == 0) {
            // two idle seconds after jumping has started close the current segment
            if (this.started) {
                int newPending = this.pending + secondsDelta;
                this.pending = newPending;
                if (newPending >= 2) {
                    this.cycles++;
                    this.jumpsInSegment = 0;
                    this.pending = 0;
                }
            }
        } else {
            this.pending = 0;
            // 10 new jumps over 5 seconds gives 120 per minute, which is passed to t_2.K with 0
            // and 400 before being stored alongside the current seconds.
            int rate = io.ktor.util.t_2.K((jumpsDelta * 60) / secondsDelta, 0, 400);
            this.entries.add(new JumpEntry(seconds, rate));
            if (rate > this.maxRate) {
                this.maxRate = rate;
            }
            addJumps(jumpsDelta);
        }
        this.lastTime = jumps;
        this.lastCount = seconds;
    }
}
