package com.pelrolio.app.update;

/**
 * The update download the settings screen and MarketUtils start: the same job as UpdateService.
 */
public class UpdateService2 extends UpdateService {
}
