package config

/** What ModuleState is made with; written from that caller, which reads none of its members. */
interface ModuleConfig
