/*
 * Dialog for choosing how many units of a product to add, with minus and plus buttons and a total
 * that updates live. Every change to the quantity field recalculates the price as the product's
 * sCosto times the typed amount. The positive button parses the field into fCantidad before
 * notifying the listener, so the host reads the final value through getfCantidad. setoObjeto has
 * to be called before the dialog is created, because addComponentes reads the product's name.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjContenidoActivo;

/**
 * Cantidad de un producto para el carrito. El anfitrión lee getfCantidad en el positivo.
 */
public class FDAgregar extends FDialogo {

    private ObjContenidoActivo oObjeto;
    private EditText txtCantidad;
    private TextView lblPrecio;
    /**
     * Starts at 1, so the field opens showing "1" and the price of one unit.
     */
    private float fCantidad = 1;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // addComponentes prepares v, which setView then uses, so it must run first.
        addComponentes(R.layout.d_agregar);
        builder.setView(v);
        builder.setTitle(R.string.agregar_a);
        builder.setPositiveButton(R.string.agregar, (dialog, id) -> {
            // The field is read at click time; text that is not a number stores 0.
            fCantidad = mLeerCantidad();
            mListenerBoton.onDialogPositiveClick(FDAgregar.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    @Override
    protected void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        TextView lblNombre = v.findViewById(R.id.lblNombre);
        ImageView imaMenos = v.findViewById(R.id.imaMenos);
        ImageView imaMas = v.findViewById(R.id.imaMas);
        txtCantidad = v.findViewById(R.id.txtCantidad);
        lblPrecio = v.findViewById(R.id.lblPrecio);
        lblNombre.setText(oObjeto.oContenido.sNombre);
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        txtCantidad.setTextSize(oUsuarioActivo.getiLetraT());
        lblPrecio.setTextSize(oUsuarioActivo.getiLetraD());
        txtCantidad.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { mMostrarPrecio(); }
        });
        // Set after the watcher is attached so that afterTextChanged fires and the initial price
        // shows right away.
        txtCantidad.setText(sNumero(fCantidad));
        // Los botones suman o restan uno, sin bajar de cero.
        imaMenos.setOnClickListener(view -> txtCantidad.setText(sNumero(Math.max(mLeerCantidad() - 1, 0))));
        imaMas.setOnClickListener(view -> txtCantidad.setText(sNumero(mLeerCantidad() + 1)));
    }

    /**
     * La cantidad escrita; 0 si no es un número
     */
    private float mLeerCantidad() {
        try {
            return Float.parseFloat(txtCantidad.getText().toString());
        } catch (NumberFormatException oError) {
            return 0;
        }
    }

    /**
     * Sin decimales cuando la cantidad es entera (2 y no 2.0)
     */
    private String sNumero(float fNumero) {
        // A fractional value keeps its decimals, e.g. 2.5f gives "2.5".
        return fNumero == (int) fNumero ? String.valueOf((int) fNumero) : String.valueOf(fNumero);
    }

    /**
     * Precio unitario (sCosto) por la cantidad
     */
    private void mMostrarPrecio() {
        float fPrecio;
        try {
            fPrecio = Float.parseFloat(oObjeto.oContenido.sCosto);
        } catch (NumberFormatException oError) {
            // An unparseable cost makes the total show as zero instead of failing.
            fPrecio = 0;
        }
        lblPrecio.setText(Formato.getInstance().mMoneda(fPrecio * mLeerCantidad()));
    }

    public void setoObjeto(ObjContenidoActivo oObjeto) {
        this.oObjeto = oObjeto;
    }

    public float getfCantidad() {
        return fCantidad;
    }
}
