/*
 * Value holder for two byte blobs with content-based equality, hashing and string form. equals
 * accepts any AbstractExperimentIds, reading fields directly from this class and through the
 * getters otherwise. Arrays are compared element by element, and a null blob equals only a null
 * blob.
 */
package com;

import java.util.Arrays;

public final class ExperimentIds extends AbstractExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    public final byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractExperimentIds) {
            AbstractExperimentIds other = (AbstractExperimentIds) obj;
            if (Arrays.equals(this.clearBlob, obj instanceof ExperimentIds ? ((ExperimentIds) obj).clearBlob : other.getClearBlob()) && Arrays.equals(this.encryptedBlob, obj instanceof ExperimentIds ? ((ExperimentIds) obj).encryptedBlob : other.getEncryptedBlob())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both content hashes are combined with the constant 1000003, so instances of this class
        // with equal blobs hash alike.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
