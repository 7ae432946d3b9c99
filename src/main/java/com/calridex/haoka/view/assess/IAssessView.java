/*
 * Empty view contract for the review screen; declares no methods.
 */
package com.calridex.haoka.view.assess;

interface IAssessView {
}
