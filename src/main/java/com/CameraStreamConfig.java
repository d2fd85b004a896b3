/*
 * Wraps a camera2 stream configuration map by handing it straight to the CameraConfig base class.
 */
package com;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class CameraStreamConfig extends CameraConfig
{
  public CameraStreamConfig(StreamConfigurationMap streamConfigurationMap)
  {
    super(streamConfigurationMap);
  }
}
