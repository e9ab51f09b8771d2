/*
 * Empty interface with no methods. MpcObj is the only implementation shown.
 */
package com.selvirel.jalsavex.adapter.mpc;

public interface MpcView {
}
