package app.util

import sk.talberel.recipe.search.AndroidApp

/** Two decimals followed by the currency symbol of the default locale, e.g. "12.50 €". */
fun Float.formatPrice(): String = "%.2f %s".format(this, AndroidApp.instance.currencySymbol)
