/*
 * Declares a package-private class with no fields or methods.
 */
package io.grammar.german.tensechart;

class InterstitialAdActivity {

}
