package app.qualifier

import org.koin.core.qualifier.StringQualifier

/**
 * Koin's root scope qualifier, "_root_".
 */
@Suppress("FunctionName")
fun RootScopeQualifier() = StringQualifier("_root_")
