/*
 * Supplies SharedStatement with one of two fixed DELETE statements, chosen by the kind passed at
 * construction.
 */
package com;

public final class DeleteWorkSpecQuery extends SharedStatement {
    public final int kind;

    public DeleteWorkSpecQuery(SqlDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kind 0 binds a work spec id and a generation as two parameters. Any other kind clears
        // the whole WorkProgress table.
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
