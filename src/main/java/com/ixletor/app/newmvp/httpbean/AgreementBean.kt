package com.ixletor.app.newmvp.httpbean

import com.ixletor.app.newmvp.base.BaseHttpBean

/**
 * Reply of course.userGetAgreement: only code and msg are read.
 */
class AgreementBean : BaseHttpBean()
