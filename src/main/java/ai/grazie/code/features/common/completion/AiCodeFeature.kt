package ai.grazie.code.features.common.completion

/**
 * An AI code feature: takes a file and a range in it and streams back the answer of an LLM task.
 */
public interface AiCodeFeature
