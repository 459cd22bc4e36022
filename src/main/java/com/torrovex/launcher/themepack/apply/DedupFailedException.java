package com.torrovex.launcher.themepack.apply;

/**
 * 중복 정리 단계 실패를 알리는 예외.
 */
public final class DedupFailedException extends RuntimeException {

    /**
     * Unchecked, so suspend stage code can throw it without declaring it.
     */
    public DedupFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
