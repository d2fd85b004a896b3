/*
 * Holds grid layout settings and copies them onto a lazily created GridWidget when apply runs.
 * Counts and gaps count as unset when zero, and the weight, span and skip strings count as unset
 * when null or empty. Only values that are set reach the grid, and each is written only if it
 * differs from the grid's current value. Flags and padding are always copied, and applyBase runs
 * last.
 */
package com;

import androidx.annotation.NonNull;

public final class FlexLayoutApplier extends CheckableSettings {
    public GridWidget grid;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    /**
     * Zero means the count is unset. The constructor presets one of the two counts to 1 for ROW or
     * COLUMN descriptors.
     */
    public int columnCount;
    public int rowCount;
    public float horizontalGaps;
    public float verticalGaps;
    public String rowWeights;
    public String columnWeights;
    public String spans;
    public String skips;
    public int flags;
    public int orientation;

    public FlexLayoutApplier(@NonNull OwnerScreen owner,
                             @NonNull OwnerScreen.ScreenDescriptor descriptor) {
        super(owner, descriptor);
        // A ROW screen gets one row and a COLUMN screen one column. Any other descriptor leaves
        // both counts at zero, so apply keeps the grid's own counts.
        if (descriptor == OwnerScreen.ScreenDescriptor.ROW) {
            rowCount = 1;
        } else if (descriptor == OwnerScreen.ScreenDescriptor.COLUMN) {
            columnCount = 1;
        }
    }

    @Override
    public final void apply() {
        // Creates the grid on first use, so the reads of grid below never see null.
        ensureTarget();
        GridWidget flex = grid;
        int mode = orientation;
        flex.getClass();
        // Only orientations 0 and 1 are applied; any other value leaves the grid's orientation
        // unchanged.
        if ((mode == 0 || mode == 1) && flex.orientation != mode) {
            flex.orientation = mode;
        }

        int rows = rowCount;
        if (rows != 0) {
            flex = grid;
            // Counts above 50 are ignored. A new count rebuilds the cells and invalidates the
            // grid. For example, rowCount 3 on a grid with 2 rows sets 3 and rebuilds, while
            // rowCount 60 keeps 2.
            if (rows > 50) {
                flex.getClass();
            } else if (flex.rows != rows) {
                flex.rows = rows;
                flex.updateCells();
                flex.invalidate();
            }
        }

        int columns = columnCount;
        if (columns != 0) {
            flex = grid;
            if (columns > 50) {
                flex.getClass();
            } else if (flex.columns != columns) {
                flex.columns = columns;
                flex.updateCells();
                flex.invalidate();
            }
        }

        float horizontalGap = horizontalGaps;
        if (horizontalGap != 0.0f) {
            flex = grid;
            // Negative gaps are ignored. Because zero means unset, this path can never set a gap
            // back to zero.
            if (horizontalGap < 0.0f) {
                flex.getClass();
            } else if (flex.horizontalGaps != horizontalGap) {
                flex.horizontalGaps = horizontalGap;
            }
        }

        float verticalGap = verticalGaps;
        if (verticalGap != 0.0f) {
            flex = grid;
            if (verticalGap < 0.0f) {
                flex.getClass();
            } else if (flex.verticalGaps != verticalGap) {
                flex.verticalGaps = verticalGap;
            }
        }

        String value = rowWeights;
        if (value != null && !value.isEmpty()) {
            flex = grid;
            String weights = value;
            String current = flex.rowWeights;
            // Weight strings are copied only when they differ, and unlike spans and skips they
            // leave cellsComputed alone.
            if (current == null || !current.equals(weights)) {
                flex.rowWeights = weights;
            }
        }

        value = columnWeights;
        if (value != null && !value.isEmpty()) {
            flex = grid;
            String weights = value;
            String current = flex.columnWeights;
            if (current == null || !current.equals(weights)) {
                flex.columnWeights = weights;
            }
        }

        value = spans;
        if (value != null && !value.isEmpty()) {
            flex = grid;
            String spanList = value;
            String current = flex.spans;
            // A changed span list clears cellsComputed so the grid recomputes its cells.
            if (current == null || !current.equals(spanList.toString())) {
                flex.cellsComputed = false;
                flex.spans = spanList.toString();
            }
        }

        value = skips;
        if (value != null && !value.isEmpty()) {
            flex = grid;
            String skipList = value;
            String current = flex.skips;
            // A changed skip list also clears cellsComputed so the cells are recomputed.
            if (current == null || !current.equals(skipList)) {
                flex.cellsComputed = false;
                flex.skips = skipList;
            }
        }

        flex = grid;
        flex.flags = flags;
        // The start padding is also written to both resolved left and resolved right, so
        // paddingEnd does not reach either resolved side.
        int start = paddingStart;
        flex.resolvedPaddingRight = start;
        flex.resolvedPaddingLeft = start;
        flex.paddingStart = start;
        flex.paddingBottom = paddingBottom;
        flex.paddingEnd = paddingEnd;
        flex.paddingTop = paddingTop;
        // Runs after every grid field is set, so the base step sees the final values.
        applyBase();
    }

    @Override
    @NonNull
    public final WidgetGroup ensureTarget() {
        // Creates one grid and returns that same instance on every later call.
        if (grid == null) {
            grid = new GridWidget();
        }
        return grid;
    }
}
