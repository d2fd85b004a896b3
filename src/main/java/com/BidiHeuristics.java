/*
 * Decides whether the first index characters of a text read right-to-left. A
 * DirectionHeuristicBase checks the arguments, asks its optional DirectionHeuristic for a verdict,
 * and uses its own isRtl() when there is no heuristic or the heuristic cannot decide.
 * FirstStrongHeuristic bases its verdict on the first character whose Java directionality is
 * strongly left-to-right or strongly right-to-left. FixedDirectionHeuristic supplies the fallback
 * as a stored flag. The four shared constants combine these into fixed LTR, fixed RTL, and
 * first-strong with an LTR or an RTL fallback.
 */
package com;

public final class BidiHeuristics {

    /**
     * These two constants have a null heuristic, so for valid arguments they ignore the text and
     * return only their stored flag.
     */
    public static final FixedDirectionHeuristic defaultLtr = new FixedDirectionHeuristic(null,
            false);
    public static final FixedDirectionHeuristic defaultRtl = new FixedDirectionHeuristic(null,
            true);
    public static final FixedDirectionHeuristic firstStrongLtr = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE,
            false);
    public static final FixedDirectionHeuristic firstStrongRtl = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE,
            true);

    public abstract static class DirectionHeuristicBase {

        public final DirectionHeuristic heuristic;

        public DirectionHeuristicBase(DirectionHeuristic heuristic) {
            this.heuristic = heuristic;
        }

        public final boolean isRtlPrefix(final int index, CharSequence sequence) {
            // Throws when the sequence is null, the index is negative, or the index is past the
            // end. An index equal to the length is allowed and examines the whole text.
            if (sequence == null || index < 0 || sequence.length()
                    - index < 0) {
                throw new IllegalArgumentException();
            }
            if (heuristic == null) {
                return isRtl();
            }
            // 0: right-to-left, 1: left-to-right, anything else: undecided
            switch (heuristic.detectDirection(index, sequence)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isRtl();
            }
        }

        public abstract boolean isRtl();
    }

    public static final class FirstStrongHeuristic implements DirectionHeuristic {

        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override
        public final int detectDirection(final int index, CharSequence sequence) {
            // A result of 2 means no strong character has been found yet. The loop stops as soon
            // as the result becomes 0 or 1, so only the first strong character counts. For " 12
            // abc" with index 7, the space and digits are skipped and 'a' gives 1.
            int result = 2;
            for (int i = 0; i < index && result ==
                    2; i++) {
                switch (Character.getDirectionality(sequence.charAt(i))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        result = 1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        result = 0;
                        break;
                    default:
                        break;
                }
            }
            return result;
        }
    }

    /**
     * Pairs an optional heuristic with the direction returned when that heuristic is absent or
     * undecided.
     */
    public static final class FixedDirectionHeuristic extends
            DirectionHeuristicBase {
        public final boolean rtl;

        public FixedDirectionHeuristic(DirectionHeuristic heuristic, boolean rtl) {
            super(heuristic);
            this.rtl = rtl;
        }

        @Override
        public final boolean isRtl() {
            return rtl;
        }
    }

    /**
     * The contract for detectDirection is 0 for right-to-left, 1 for left-to-right, and any other
     * value for undecided, looking only at the first index characters.
     */
    public interface DirectionHeuristic {
        int detectDirection(int index, CharSequence sequence);
    }
}
