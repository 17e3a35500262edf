/*
 * Wraps a single MiniPayResult as payResult, holding no other state.
 */
package com.caltevan.app.data.entity

class WeChatMiniPayResult(
   val payResult: MiniPayResult
)
