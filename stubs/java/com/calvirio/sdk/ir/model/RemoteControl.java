// Stand-in for the IR-remote cloud SDK's RemoteControl model (outside SDK, not served): parsed from the
// cloud's JSON; the app reads no field of it.
package com.calvirio.sdk.ir.model;

public class RemoteControl {
}
