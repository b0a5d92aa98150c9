/*
 * Factory contract: each implementation creates a Supervision on demand.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.factory;

/**
 * 结合简单工厂模式，提供实现层功能。这样可以动态扩展
 *
 */
public interface Provider {
    Supervision createSupervision();
}
