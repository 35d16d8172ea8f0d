/*
 * Declares no methods or constants, so implementing it adds only the type.
 */
package com.app.utils;

public interface Marker {
}
