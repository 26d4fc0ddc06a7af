package com.pelrolio.minecomponent.viewmodel;

import com.pelrolio.minecomponent.entity.ScoreLogBean;

import io.reactivex.functions.Function;

/**
 * Rx mapping step for the score log stream. Each item goes to the view module and is then emitted
 * unchanged.
 */
public final class AdjustmentScoreLogFunction implements Function {
   public final AdjustmentScoreLogViewModule viewModule;

   public AdjustmentScoreLogFunction(AdjustmentScoreLogViewModule viewModule) {
      this.viewModule = viewModule;
   }

   // hands the bean to the view module and passes the same bean on
   @Override
   public final Object apply(Object value) {
      // Every item must be a ScoreLogBean, or the cast throws ClassCastException.
      ScoreLogBean bean = (ScoreLogBean) value;
      this.viewModule.studentInfoLivedata.postValue(bean.getStudent());
      return bean;
   }
}
