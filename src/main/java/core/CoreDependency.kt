package core

/**
 * The core group's first singleton (KoinModules group 0); nothing resolves it by type yet.
 */
class CoreDependency
