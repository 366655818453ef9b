/*
 * Immutable value holding one background source string, with data-class equality and copy.
 */
package app.generator.observers

data class GeneratorAgeBodyFragmentArgs(
    val bgSrc: String,
)
