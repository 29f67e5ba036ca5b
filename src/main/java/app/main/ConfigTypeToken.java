/*
 * Empty subclass of TypeToken; it adds no fields or methods of its own.
 */
package app.main;

import o2.TypeToken;

public final class ConfigTypeToken extends TypeToken {
}
