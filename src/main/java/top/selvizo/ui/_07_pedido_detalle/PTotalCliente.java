/*
 * Fills the totals, status button and client/assignee controls of a detail screen, found inside
 * the llContenido layout, for either an order or a service. The constructor looks up the views and
 * sets the font size of the quantity and payment rows. mCargarTotalPedido sums the order lines,
 * choosing a priced or count-only layout, and then calls mActualizarEstatusPedido.
 * mCargarTotalServicio loads the assignee controls, sums the lines and colours or enables controls
 * by the numeric status. The sum fields are shared by both loaders. The two status methods map
 * numeric status codes to the action button's text and visibility.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.ObjSesion;

@Deprecated
@SuppressLint("SetTextI18n")
public class PTotalCliente implements View.OnClickListener {
    /**
     * Session singleton used to report exception messages through its current activity and to
     * supply the current service to the assignee combo.
     */
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final Formato formato;
    private LinearLayout llContenido;
    /**
     * Each load resets the sums it adds to first, so a second load does not add onto the first.
     */
    private float fCantidad = 0;
    private float fSubtotal = 0;
    private float fDescuento = 0;
    private float fSurtido = 0;
    /**
     * Never zeroed; each loader overwrites it with the order's shipping cost before use.
     */
    private float fServicio = 0;
    /**
     * Only its user's getiLetraD() is read here, for font sizes.
     */
    private final EPedidoDetalle estado;

    private TextView etiSubTotal, etiDescuento, etiServicio, etiTotal, etiCantidad, etiSurtido;
    private TextView lblSubTotal, lblDescuento, lblServicio, lblTotal, lblCantidad, lblSurtido;
    private TextView lblFormaPago, lblEstatusEnvio, lblEstatusActual;
    private TextView etiFormaPago, etiEstatusPedido, etiEstatusEnvio, etiCliente, etiAsignado;
    private Spinner cbxCliente, cbxAsignado;
    /**
     * Exposed as public fields; this class only sets their visibility, text and enabled state.
     */
    public ImageView btnEditarEnvio;
    public Button btnEstatus;

    /**
     * View lookup must come before mTamLetra, which dereferences the looked-up views.
     */
    public PTotalCliente(PedidoDetalle activity, EPedidoDetalle estado) {
        this.estado = estado;
        formato = Formato.getInstance();
        llContenido = activity.findViewById(R.id.llContenido);
        addComponenetes();
        mTamLetra();
    }

    private void addComponenetes() {
        etiSubTotal = llContenido.findViewById(R.id.etiSubTotal);
        etiDescuento = llContenido.findViewById(R.id.etiDescuento);
        etiServicio = llContenido.findViewById(R.id.etiServicio);
        etiTotal = llContenido.findViewById(R.id.etiTotal);
        etiCantidad = llContenido.findViewById(R.id.etiCantidad);
        etiSurtido = llContenido.findViewById(R.id.etiSurtido);
        etiFormaPago = llContenido.findViewById(R.id.etiFormaPago);
        etiEstatusPedido = llContenido.findViewById(R.id.etiEstatusPedido);
        etiEstatusEnvio = llContenido.findViewById(R.id.etiEstatusEnvio);
        etiCliente = llContenido.findViewById(R.id.etiCliente);
        etiAsignado = llContenido.findViewById(R.id.etiAsignado);

        lblSubTotal = llContenido.findViewById(R.id.lblSubTotal);
        lblDescuento = llContenido.findViewById(R.id.lblDescuento);
        lblServicio = llContenido.findViewById(R.id.lblServicio);
        lblTotal = llContenido.findViewById(R.id.lblTotal);
        lblCantidad = llContenido.findViewById(R.id.lblCantidad);
        lblSurtido = llContenido.findViewById(R.id.lblSurtido);
        lblFormaPago = llContenido.findViewById(R.id.lblFormaPago);
        // The assignment inside the expression stores the result of looking up R.id.llContenido
        // from llContenido back into the field before lblEstatusActual is found. All later
        // lookups, setVisibility and the format helpers use whatever view that lookup returns.
        lblEstatusActual = (llContenido = llContenido.findViewById(R.id.llContenido)).findViewById(R.id.lblEstatusActual);
        lblEstatusEnvio = llContenido.findViewById(R.id.lblEstatusEnvio);

        cbxCliente = llContenido.findViewById(R.id.cbxCliente);
        cbxAsignado = llContenido.findViewById(R.id.cbxAsignado);

        btnEditarEnvio = llContenido.findViewById(R.id.btnEditarEnvio);
        btnEstatus = llContenido.findViewById(R.id.btnEstatus);
    }

    /**
     * Only these six views get the user's font size; the other totals keep their layout sizes.
     */
    private void mTamLetra() {
        etiFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiCantidad.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiSurtido.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblCantidad.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblSurtido.setTextSize(estado.oUsuarioActivo.getiLetraD());
    }

    @SuppressLint("SetTextI18n")
    public void mCargarTotalPedido(ObjPedidoActivo oPedidoActivo) {
        etiAsignado.setVisibility(View.GONE);
        cbxAsignado.setVisibility(View.GONE);
        cbxCliente.setEnabled(false);
        fCantidad = 0;
        fSubtotal = 0;
        fDescuento = 0;
        fSurtido = 0;
        if(isConPrecio(oPedidoActivo)) {
            try {
                // Only the priced branch reads the shipping cost; the count-only branch leaves
                // fServicio unchanged.
                fServicio = oPedidoActivo.oPedido.fCostoEnvio;
                for (ObjPedidoDetalle item : oPedidoActivo.lstPedidoDetalles) {
                    fSubtotal += ((item.fPrecio * item.fCantidad));
                    fDescuento += item.fDescuento;
                    fCantidad += item.fCantidad;
                    fSurtido += item.fSurtido;
                }

                float fTotal = fSubtotal - fDescuento + fServicio;
                lblSubTotal.setText(formato.mMoneda(fSubtotal));
                lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
                lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
                lblTotal.setText(formato.mMoneda(fTotal));


                lblCantidad.setText(formato.mNumero(fCantidad));
                lblSurtido.setText(formato.mNumero(fSurtido));
            } catch (Exception e) {
                oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
            }
        }else {
            // The count-only branch sums quantities alone and shows them with String.valueOf, so 4
            // items appear as "4.0".
            for (ObjPedidoDetalle item : oPedidoActivo.lstPedidoDetalles)
                fCantidad += item.fCantidad;
            lblCantidad.setText(String.valueOf(fCantidad));
            etiSubTotal.setVisibility(View.GONE);
            etiDescuento.setVisibility(View.GONE);
            etiServicio.setVisibility(View.GONE);
            etiTotal.setVisibility(View.GONE);
            lblSubTotal.setVisibility(View.GONE);
            lblDescuento.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
            lblTotal.setVisibility(View.GONE);
        }
        // Runs after either branch, so oPedido must be non-null even when no line is priced.
        mActualizarEstatusPedido(oPedidoActivo.oPedido.iEstatus);
    }

    public void mCargarTotalServicio(ObjPedidoActivo oPedidoActivo) {
        // The combo is loaded before the sums, so a failure inside it is reported separately and
        // does not stop the totals.
        mCargarComboAsignado(oSesion.getoServicio());
        cbxCliente.setEnabled(false);
        fCantidad = 0;
        fSubtotal = 0;
        fSurtido = 0;
        btnEditarEnvio.setVisibility(View.GONE);

        try {
            fServicio = oPedidoActivo.oPedido.fCostoEnvio;
            for (ObjPedidoDetalle item : oPedidoActivo.lstPedidoDetalles) {
                fSubtotal += ((item.fPrecio * item.fCantidad));
                fCantidad += item.fCantidad;
                fSurtido += item.fSurtido;
            }

            // Uses the same formula as for orders, but no line discounts are added here, so the
            // current fDescuento field value is what gets subtracted.
            float fTotal = fSubtotal - fDescuento + fServicio;
            lblSubTotal.setText(formato.mMoneda(fSubtotal));
            lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
            lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
            lblTotal.setText(formato.mMoneda(fTotal));


            lblCantidad.setText(formato.mNumero(fCantidad));
            lblSurtido.setText(formato.mNumero(fSurtido));

            // Status codes 8 and 9 paint the current-status label red; the same two codes disable
            // btnEstatus below.
            switch (oPedidoActivo.oPedido.iEstatus) {
                case 8:
                case 9:
                    lblEstatusActual.setTextColor(Color.RED);
                    break;
            }
            etiDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
            lblDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
            // The subtotal row appears only when the total exceeds it, meaning shipping outweighs
            // the discount. With subtotal 36, discount 0 and shipping 10, 36 < 46 and the row is
            // shown; with shipping 0 it is hidden.
            etiSubTotal.setVisibility(fSubtotal < fTotal ? View.VISIBLE : View.GONE);
            lblSubTotal.setVisibility(fSubtotal < fTotal ? View.VISIBLE : View.GONE);
            btnEstatus.setEnabled(oPedidoActivo.oPedido.iEstatus != 8 && oPedidoActivo.oPedido.iEstatus != 9);
        } catch (Exception e) {
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }
    }

    /**
     * Unlike the null-checked variant, this dereferences oPedidoActivo directly; an empty line
     * list returns false.
     */
    private boolean isConPrecio(ObjPedidoActivo oPedidoActivo) {
        for (ObjPedidoDetalle item : oPedidoActivo.lstPedidoDetalles)
            if (item.fPrecio > 0)
                return true;
        return false;
    }

    private void mCargarComboAsignado(ObjServicio oServicio) {
        try {
            ArrayList<ObjUsuario> lstUsuarioEntregas = new ArrayList<>();
            // When the user stored in app preferences has iTUs equal to 8, the assignee spinner
            // and its label are hidden and disabled.
            if (SPreferencesApp.getInstance(llContenido.getContext()).getObjUsuario().iTUs == 8) {
                cbxAsignado.setEnabled(false);
                cbxAsignado.setVisibility(View.GONE);
                etiAsignado.setVisibility(View.GONE);
            }

            // Builds the names array in list order, one entry per user in lstUsuarioEntregas.
            String[] sNombres = new String[lstUsuarioEntregas.size()];
            for (int i = 0; i < lstUsuarioEntregas.size(); i++) {
                sNombres[i] = lstUsuarioEntregas.get(i).sNombre;
            }

            cbxAsignado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }
    }

    private void mCargarComboCliente(ObjPedido oPedido) {
    }

    public void mActualizarEstatusPedido(int iEstatusPedido) {
        // The edit-shipping button is visible only for status 3 or 4.
        btnEditarEnvio.setVisibility(iEstatusPedido == 3 || iEstatusPedido == 4 ? View.VISIBLE : View.GONE);
        // The text defaults to aceptar, so codes without a case (such as 2) keep it. Status 12
        // hides the button, and nothing in this method makes it visible again on a later call.
        btnEstatus.setText(R.string.aceptar);
        switch (iEstatusPedido) {
            case 0:
            case 1:
                btnEstatus.setText(R.string.aceptar);
                break;
            case 3:
                btnEstatus.setText(R.string.surtido);
                break;
            case 4:
                btnEstatus.setText(R.string.entregado);
                break;
            case 12:
                btnEstatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setVisibility(int iVisibilidad) {
        // Acts on llContenido as it was reassigned during view lookup.
        llContenido.setVisibility(iVisibilidad);
    }

    public void mActualizarEstatusServicio(int iEstatusServicio) {
        // The assignee spinner can be changed only while the service status is 0, 1 or 3.
        cbxAsignado.setEnabled(iEstatusServicio == 1 ||
                iEstatusServicio == 0 ||
                iEstatusServicio == 3);
        // The text defaults to aceptar. Status 3 shows recolectado, 17 shows entregado and 12
        // hides the button; as with orders, the hidden button is not shown again here.
        btnEstatus.setText(R.string.aceptar);
        switch (iEstatusServicio) {
            case 3:
                btnEstatus.setText(R.string.recolectado);
                break;
            case 12:
                btnEstatus.setVisibility(View.GONE);
                break;
            case 17:
                btnEstatus.setText(R.string.entregado);
                break;
        }
    }

    public String getsFormatoMenos(String sValor) {
        return llContenido.getContext().getResources().getString(R.string.formato_menos, sValor);
    }

    public String getsFormatoMas(String sValor) {
        return llContenido.getContext().getResources().getString(R.string.formato_mas, sValor);
    }
}
