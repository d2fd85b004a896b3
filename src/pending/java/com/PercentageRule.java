/*
 * Rule that gates a single child rule behind a chance roll made once per instance. From JSON, the
 * first entry of "children" is parsed as the child and "percentage" gives the threshold. The first
 * time the child matches, a number from 0 to 99 is rolled and the rule matches if it is below the
 * threshold. The roll is kept and reported by getParameters.
 */
package com;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PercentageRule extends WrappingRule {
    public final int percentage;
    @NotNull
    public final ElementType2 ruleType;
    public boolean rolled;
    /**
     * Starts at 1000, outside the 0 to 99 roll range.
     */
    public int dicePercentage;
    @NotNull
    public final Random random;
    private static final long serialVersionUID = 1L;

    public PercentageRule(@NotNull JSONObject object, @NotNull Random random) throws Exception {
        super(RuleParser.parse(object.getJSONArray("children").getJSONObject(0)));
        this.percentage = object.getInt("percentage");
        this.random = random;
        this.dicePercentage = 1000;
        this.ruleType = ElementType2.PERCENTAGE;
    }

    @Override
    @NotNull
    public ElementType2 getType() {
        return this.ruleType;
    }

    @Override
    public boolean matches
            (@NotNull NamedEvent event, @NotNull Map<String, String> data) {
        boolean matched = false;
        // The roll happens only when the child matches, so events that don't match leave the roll
        // pending.
        if (child.evaluate(event, data)) {
            if (this.rolled) {
                // After the roll, this yields true only if dicePercentage has been set back to
                // 1000; resetting it to 0 then limits that to one match.
                if (this.dicePercentage == 1000) {
                    this.dicePercentage = 0;
                    matched = true;
                }
            } else {
                this.rolled = true;
                this.dicePercentage = this.random.nextInt(100);
                // For example, with percentage 30 a roll of 29 matches and a roll of 30 does not;
                // percentage 0 never matches and 100 always does.
                matched = this.dicePercentage < this.percentage;
            }
        }

        return matched;
    }

    @Override
    @NotNull
    public List<Pair<String, Object>> getParameters() {
        Pair percentagePair = new Pair("percentage", this.percentage);
        Pair dicePair = new Pair("dicePercentage", this.dicePercentage);
        return Arrays.asList(percentagePair, dicePair);
    }

    @Override
    public boolean isEqualTo(@NotNull FormElement sz) {
        boolean equal = false;
        // Compares the type, the parent's check and the percentage, but not the roll state.
        if (sz instanceof PercentageRule && super.isEqualTo(sz)) {
            int otherPercentage = ((PercentageRule) sz).percentage;
            if (this.percentage == otherPercentage) {
                equal = true;
            }
        }

        return equal;
    }
}
