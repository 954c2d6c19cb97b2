/*
 * Declares a class that can't be built from outside and inherits members from ArraysKt___ArraysKt.
 */
package kotlin.collections

/**
 * Its private constructor keeps code outside the class from creating instances.
 */
public class ArraysKt private constructor() : ArraysKt___ArraysKt()
