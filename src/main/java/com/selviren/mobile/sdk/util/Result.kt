/*
 * A two-case result: fold runs exactly one of its two functions, chosen by the subclass, and
 * returns that function's value.
 */
package com.selviren.mobile.sdk.util

/**
 * Either a failure [F] or a success [S].
 */
sealed class Result<out F, out S> {

    class Failure<out F>(val value: F) : Result<F, Nothing>()

    class Success<out S>(val value: S) : Result<Nothing, S>()

    fun <R> fold(ifFailure: (F) -> R, ifSuccess: (S) -> R): R = when (this) {
        is Failure -> ifFailure(value)
        is Success -> ifSuccess(value)
    }

    companion object {
        /**
         * The factories return variants typed with Nothing, so by covariance they fit any Result
         * with a matching failure or success type.
         */
        fun <S> success(value: S): Result<Nothing, S> = Success(value)

        fun <F> failure(value: F): Result<F, Nothing> = Failure(value)
    }
}
