/*
 * An empty final class in the models package, holding no state or behavior.
 */
package com.bravelix.common.models;

public final class CommonModelsStub {
}
