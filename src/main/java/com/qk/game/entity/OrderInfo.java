/*
 * Game-side name for the gguc order entity; it adds no members of its own.
 */
package com.qk.game.entity;

public class OrderInfo extends com.gguc.entity.OrderInfo {
}
