/*
 * An empty Helper implementation, with no members or state.
 */
package helper

class DefaultHelper : Helper
