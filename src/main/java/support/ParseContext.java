package support;

/**
 * Source of the payload an offload parser reads.
 */
public interface ParseContext {
}
