/*
 * Single method contract: turn one IN value into an OUT.
 */
package com.yandex.metrica.core.api;

public interface Parser<IN, OUT> {
    OUT parse(IN input);
}
