/*
 * Single callback signalling that a withdrawal cancel succeeded.
 */
package com.quabevik.mvp.mine.view;

public interface IWithdrawalDetailView {
    void cannelWithdrawalSuccess();
}
