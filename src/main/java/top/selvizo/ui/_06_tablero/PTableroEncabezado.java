/*
 * Builds a header for the game board showing the active user's points, coins and energy, plus a
 * mark telling whether this content was already seen. Icon sizes follow the account's font
 * setting, and label text size comes from getiLetraC. Tapping a label speaks a localized sentence
 * with the shown value through the shared audio object. mActualizar refreshes the three numbers
 * from the account after they change.
 */
package top.selvizo.ui._06_tablero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.source.basedatos.MAvance;

public class PTableroEncabezado implements View.OnClickListener {

    //Instancias globales
    private final View view;
    private TextView lblPuntos, lblMonedas, lblEnergia;
    private ImageView imaVisto, imaPuntos, imaMonedas, imaEnergia;
    private final ETablero estado;

    //CONSTRUCTOR
    public PTableroEncabezado(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        addComponentes();
    }

    public void addComponentes() {
        //IMAGENES
        imaVisto = view.findViewById(R.id.imaVisto);
        //TEXTOS
        lblPuntos = view.findViewById(R.id.lblPuntos);
        lblMonedas = view.findViewById(R.id.lblMonedas);
        lblEnergia = view.findViewById(R.id.lblEnergia);
        //IMAGNENES
        imaPuntos = view.findViewById(R.id.imaPuntos);
        imaMonedas = view.findViewById(R.id.imaMonedas);
        imaEnergia = view.findViewById(R.id.imaEnergia);
        //ASIGNAR
        lblPuntos.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iPuntos));
        lblMonedas.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iMonedas));
        lblEnergia.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iEnergia));
        //CONGIGURAR FUENTE
        mConfigurarFuente();
        //Crera evento para mostrar mensaje
        lblPuntos.setOnClickListener(this);
        lblMonedas.setOnClickListener(this);
        lblEnergia.setOnClickListener(this);
    }

    private void mConfigurarFuente() {
        lblPuntos.setTextSize(estado.oUsuarioActivo.getiLetraC());
        lblMonedas.setTextSize(estado.oUsuarioActivo.getiLetraC());
        lblEnergia.setTextSize(estado.oUsuarioActivo.getiLetraC());
        //poner ima
        switch (estado.oUsuarioActivo.oCuenta.iFuente) {
            case 0:
                imaVisto.setImageResource(R.drawable.i_juego_ojo_16);
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_16);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_16);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_16);
                break;
            case 1:
                imaVisto.setImageResource(R.drawable.i_juego_ojo_24);
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_24);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_24);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_24);
                break;
            case 2:
                imaVisto.setImageResource(R.drawable.i_juego_ojo_32);
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_32);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_32);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_32);
                break;
            case 3:
                imaVisto.setImageResource(R.drawable.i_juego_ojo_40);
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_40);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_40);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_40);
                break;
        }
        //poner visto si lo ha dado
        ObjAvance oAvance = MAvance.getInstance(view.getContext()).mConsultarPorUsuarioContenido(estado.oUsuarioActivo.oUsuario.iId, estado.oJuegoActivo.oJuego.iObjetivo);
        // With no progress record the mark keeps its layout visibility. INVISIBLE keeps its space,
        // so the header does not shift.
        if (oAvance != null)
            imaVisto.setVisibility(oAvance.iPCo > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Reads the label's text, not the account, so it speaks what is displayed, for example
        // "12" put into the points sentence.
        if (v == lblPuntos || v == imaPuntos) {
            String sTexto = lblPuntos.getText().toString();
            mReproducirTexto(getsFormatoTienesPuntos(sTexto));
        }
        //ejecutar en voz
        else if (v == lblMonedas || v == imaMonedas) {
            String sTexto = lblMonedas.getText().toString();
            mReproducirTexto(getsFormatoTienesMonedas(sTexto));
        }
        //ejecutar en voz
        else if (v == lblEnergia || v == imaEnergia) {
            String sTexto = lblEnergia.getText().toString();
            mReproducirTexto(getsFormatoTienesEnergia(sTexto));
        }
    }

    private void mReproducirTexto(String sTexto) {
        estado.oAudio.mReproducirTexto(sTexto);
    }

    /**
     * Call after points, coins or energy change, since the labels are not bound to the account.
     */
    public void mActualizar() {
        lblPuntos.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iPuntos));
        lblMonedas.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iMonedas));
        lblEnergia.setText(String.valueOf(estado.oUsuarioActivo.oCuenta.iEnergia));
    }

    // Métodos auxiliares para formatear los textos
    public String getsFormatoTienesPuntos(String sPuntos) {
        // The string resource takes one format argument, which receives the displayed number as
        // text.
        return view.getContext().getResources().getString(R.string.formato_tienes_puntos, sPuntos);
    }

    public String getsFormatoTienesMonedas(String sMonedas) {
        return view.getContext().getResources().getString(R.string.formato_tienes_monedas, sMonedas);
    }

    public String getsFormatoTienesEnergia(String sEnergia) {
        return view.getContext().getResources().getString(R.string.formato_tienes_energia, sEnergia);
    }
}
