package app.logging

/**
 * The chat SDK's logger instance that FactoryDefinitionThree provides; nothing in the SDK calls
 * into it (the SDK logs through PriledexLogger).
 */
class LoggerImpl
