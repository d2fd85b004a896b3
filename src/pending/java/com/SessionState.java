/*
 * Mutable holder for two FrameRenderer sets, two single renderers and an active flag.
 */
package com;

public final class SessionState {
    public ObjectSet<FrameRenderer> primaryFlow;
    public ObjectSet<FrameRenderer> secondaryFlow;

    public FrameRenderer primaryValue;
    public FrameRenderer secondaryValue;
    public boolean isActive;
}
