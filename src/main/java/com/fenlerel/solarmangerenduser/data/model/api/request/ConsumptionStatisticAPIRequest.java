/*
 * Carries the date range and period type for a consumption statistics request. The type is kept as
 * a spinner enum and turned into an API string only when getType is read.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;

import java.util.Date;

public class ConsumptionStatisticAPIRequest {

    private Date from;
    private Date to;
    private DateSpinnerAdapter.Type type;

    public ConsumptionStatisticAPIRequest(Date from, Date to, DateSpinnerAdapter.Type type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    /**
     * MONTHLY gives "month", YEARLY gives "year", and any other enum constant falls through to the
     * empty string; a null type throws NullPointerException at the switch.
     */
    public String getType() {
        switch (type) {
            case MONTHLY:
                return "month";
            case YEARLY:
                return "year";
        }
        return "";
    }
}
