/*
 * Builds the game screen's header bar from a shared game state. The constructor looks up every
 * label and icon in the given root view, fills them with the active profile name and account
 * counts, sizes text and picks icon drawables by the account's font setting, then registers this
 * object as click listener. Clicking a wallet view or the store coin view reads the shown count
 * aloud through the state's audio object. mActualizar is called later with a state to refresh the
 * counts and to show only the header parts that belong to the current menu option, hiding the rest
 * through mOcultarTodo.
 */
package top.selvizo.ui._05_juego;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;

public class PEncabezado implements View.OnClickListener {
    //Atributos ------------------------------------------------------------------------------------
    private final View view;
    /**
     * Shared state read for the profile name, account counts, font and caption options and the
     * audio player; mActualizar is handed a state separately rather than reading this one.
     */
    private final EJuego estado;

    //lbl y img encabezado
    private TextView lblEncabezado;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach these
     * four views.
     */
    TextView lblMenu;
    TextView lblAjustes;
    ImageView imaMenu;
    ImageView imaAjustes;


    //monedero
    private TextView lblPuntos, lblMonedas, lblEnergia;
    private ImageView imaPuntos, imaMonedas, imaEnergia;


    //tienda-------------------------------------------------
    private TextView lblMonedasTienda;
    private TextView lblPiedras;
    private TextView lblPiezas;

    private ImageView imaMonedasTienda;
    private ImageView imaPiedras;
    private ImageView imaPiezas;

    //Constructor ----------------------------------------------------------------------------------
    public PEncabezado(View view, EJuego estado) {
        this.view = view;
        this.estado = estado;
        addComponentes();
        addEventos();
    }

    //Metodos --------------------------------------------------------------------------------------

    //INICIAR COMPONENTES
    public void addComponentes() {
        //manejo del encabezado
        lblEncabezado = view.findViewById(R.id.lblEncabezado);
        lblMenu = view.findViewById(R.id.lblMenu);
        lblAjustes = view.findViewById(R.id.lblAjustes);

        //encabezado
        lblPuntos = view.findViewById(R.id.lblPuntos);//estado del jugador
        lblMonedas = view.findViewById(R.id.lblMonedas);
        lblEnergia = view.findViewById(R.id.lblEnergia);

        lblMonedasTienda = view.findViewById(R.id.lblMonedasTienda);
        lblPiedras = view.findViewById(R.id.lblPiedras);
        lblPiezas = view.findViewById(R.id.lblPiezas);

        //botones - iconos Juego
        imaMenu = view.findViewById(R.id.imaMenu);
        imaAjustes = view.findViewById(R.id.imaAjustes);

        imaPuntos = view.findViewById(R.id.imaPuntos);
        imaMonedas = view.findViewById(R.id.imaMonedas);
        imaEnergia = view.findViewById(R.id.imaEnergia);

        imaMonedasTienda = view.findViewById(R.id.imaMonedasTienda);
        imaPiedras = view.findViewById(R.id.imaPiedras);
        imaPiezas = view.findViewById(R.id.imaPiezas);

        //cargar recursos
        lblMenu.setText(R.string.menu);

        // The title shows the active profile's name; mActualizar never changes it and mOcultarTodo
        // never hides it, so it stays visible in every menu option.
        lblEncabezado.setText(this.estado.oPerfilActivo.oPerfil.sNombre);

        // Counts are turned into strings because an int passed to setText would be taken as a
        // string resource id.
        lblPuntos.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iPuntos));
        lblMonedas.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iMonedas));
        lblEnergia.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iEnergia));

        // The store coin label shows the same iMonedas value as the wallet coin label.
        lblMonedasTienda.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iMonedas));
        lblPiedras.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iPiedras));
        lblPiezas.setText(String.valueOf(this.estado.oUsuarioActivo.oCuenta.iPiezas));

        //fuente
        mConfigurarFuente();
    }

    /**
     * All twelve wallet and store views route to the single onClick below, which tells them apart
     * by reference.
     */
    private void addEventos() {
        //monedero
        lblPuntos.setOnClickListener(this);
        lblMonedas.setOnClickListener(this);
        lblEnergia.setOnClickListener(this);

        //tienda
        lblMonedasTienda.setOnClickListener(this);
        lblPiedras.setOnClickListener(this);
        lblPiezas.setOnClickListener(this);

        //botones
        imaPuntos.setOnClickListener(this);
        imaMonedas.setOnClickListener(this);
        imaEnergia.setOnClickListener(this);

        imaMonedasTienda.setOnClickListener(this);
        imaPiedras.setOnClickListener(this);
        imaPiezas.setOnClickListener(this);
    }

    /**
     * Text sizes come from three user getters: the title uses getiLetraT, the menu, settings and
     * store labels use getiLetraC, and the wallet labels use getiLetraD; setTextSize with one
     * argument treats the value as sp.
     */
    private void mConfigurarFuente() {
        //textos
        //encabezado
        lblEncabezado.setTextSize(this.estado.oUsuarioActivo.getiLetraT());
        lblMenu.setTextSize(this.estado.oUsuarioActivo.getiLetraC());
        lblAjustes.setTextSize(this.estado.oUsuarioActivo.getiLetraC());
        //tienda - interruptor
        lblMonedasTienda.setTextSize(this.estado.oUsuarioActivo.getiLetraC());
        lblPiedras.setTextSize(this.estado.oUsuarioActivo.getiLetraC());
        lblPiezas.setTextSize(this.estado.oUsuarioActivo.getiLetraC());
        //lbl monederos
        lblPuntos.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        lblMonedas.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        lblEnergia.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        //imagenes
        switch (this.estado.oUsuarioActivo.oCuenta.iFuente) {
            case 0: {//pequeño
                //barra de navegación
                imaMenu.setImageResource(R.drawable.i_juego_menu_16);
                imaAjustes.setImageResource(R.drawable.i_juego_ajustes_16);
                //tienda - menu de interruptores -------------------------------------------
                imaMonedasTienda.setImageResource(R.drawable.i_juego_moneda_16);
                imaPiedras.setImageResource(R.drawable.i_juego_piedra_16);
                imaPiezas.setImageResource(R.drawable.i_juego_pieza_16);
                //monedero ----------------------------
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_24);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_24);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_24);
                break;
            }
            case 1: {//mediano
                //barra de navegación
                imaMenu.setImageResource(R.drawable.i_juego_menu_24);
                imaAjustes.setImageResource(R.drawable.i_juego_ajustes_24);
                //tienda - menu de interruptores -------------------------------------------
                imaMonedasTienda.setImageResource(R.drawable.i_juego_moneda_24);
                imaPiedras.setImageResource(R.drawable.i_juego_piedra_24);
                imaPiezas.setImageResource(R.drawable.i_juego_pieza_24);
                //monedero ----------------------------
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_32);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_32);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_32);
                break;
            }
            case 2: {//grande
                //barra de navegación
                imaMenu.setImageResource(R.drawable.i_juego_menu_32);
                imaAjustes.setImageResource(R.drawable.i_juego_ajustes_32);
                //tienda - menu de interruptores -------------------------------------------
                imaMonedasTienda.setImageResource(R.drawable.i_juego_moneda_32);
                imaPiedras.setImageResource(R.drawable.i_juego_piedra_32);
                imaPiezas.setImageResource(R.drawable.i_juego_pieza_32);
                //monedero ----------------------------
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_40);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_40);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_40);
                break;
            }
            case 3: {//muy grande
                //barra de navegación
                imaMenu.setImageResource(R.drawable.i_juego_menu_40);
                imaAjustes.setImageResource(R.drawable.i_juego_ajustes_40);
                //tienda - menu de interruptores -------------------------------------------
                imaMonedasTienda.setImageResource(R.drawable.i_juego_moneda_40);
                imaPiedras.setImageResource(R.drawable.i_juego_piedra_40);
                imaPiezas.setImageResource(R.drawable.i_juego_pieza_40);
                //monedero ----------------------------
                imaPuntos.setImageResource(R.drawable.i_juego_puntos_48);
                imaMonedas.setImageResource(R.drawable.i_juego_moneda_48);
                imaEnergia.setImageResource(R.drawable.i_juego_energia_48);
                break;
            }
        }

        //configurar texto
        if (this.estado.oUsuarioActivo.oCuenta.iTexto == 0) {//sin texto
            lblMenu.setVisibility(View.GONE);
            lblAjustes.setVisibility(View.GONE);
        }
    }

    //AUDIO
    @Override
    public void onClick(View v) {
        // Each branch speaks a formatted sentence built from the label's current text, so the
        // spoken number is whatever addComponentes or mActualizar last wrote; tapping the label or
        // its icon gives the same result.
        if (v == lblPuntos || v == imaPuntos) {
            this.estado.oAudio.mReproducirTexto(v.getContext().getString(R.string.formato_tienes_puntos, lblPuntos.getText().toString()));
        } else if (v == lblMonedas || v == imaMonedas) {
            this.estado.oAudio.mReproducirTexto(v.getContext().getString(R.string.formato_tienes_monedas, lblMonedas.getText().toString()));
        } else if (v == lblEnergia || v == imaEnergia) {
            this.estado.oAudio.mReproducirTexto(v.getContext().getString(R.string.formato_tienes_energia, lblEnergia.getText().toString()));
        } else if (v == lblMonedasTienda || v == imaMonedasTienda) {
            this.estado.oAudio.mReproducirTexto(v.getContext().getString(R.string.formato_tienes_monedas, lblMonedasTienda.getText().toString()));
        }
    }

    //ACTUALIZAR
    public void mActualizar(EJuego oJuego) {
        //actualiza la información del menú elegido
        lblPuntos.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iPuntos));
        lblMonedas.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iMonedas));
        lblEnergia.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iEnergia));
        lblMonedasTienda.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iMonedas));
        lblPiedras.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iPiedras));
        lblPiezas.setText(String.valueOf(oJuego.oUsuarioActivo.oCuenta.iPiezas));

        //actualizar visibilidad-----------------------------------------------------
        switch (oJuego.iOpcionMenu) {
            case 1: {//menú
                mOcultarTodo();
                //imagenes
                imaMenu.setVisibility(View.VISIBLE);
                imaAjustes.setVisibility(View.VISIBLE);
                imaPuntos.setVisibility(View.VISIBLE);
                imaMonedas.setVisibility(View.VISIBLE);
                imaEnergia.setVisibility(View.VISIBLE);
                //lbl monedero
                lblPuntos.setVisibility(View.VISIBLE);
                lblMonedas.setVisibility(View.VISIBLE);
                lblEnergia.setVisibility(View.VISIBLE);
                //textos
                if (oJuego.oUsuarioActivo.oCuenta.iTexto > 0) {
                    lblMenu.setVisibility(View.VISIBLE);
                    lblAjustes.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {//tienda
                mOcultarTodo();
                //monedas de la tienda
                lblMonedasTienda.setVisibility(View.VISIBLE);
                imaMonedasTienda.setVisibility(View.VISIBLE);
                break;
            }
            // The catalogue, group and game-in-progress options show no header views besides the
            // title.
            case 3: {//catálogo
                mOcultarTodo();
                break;
            }
            case 4: {//grupo
                mOcultarTodo();
                break;
            }
            case 5:{//juego en curso
                mOcultarTodo();
                break;
            }
        }
    }

    /**
     * Hides every header view except the title with GONE, so the hidden views also give up their
     * layout space.
     */
    private void mOcultarTodo() {
        //textos
        lblMenu.setVisibility(View.GONE);
        lblAjustes.setVisibility(View.GONE);
        //iconos
        imaMenu.setVisibility(View.GONE);
        imaAjustes.setVisibility(View.GONE);
        //lbl monedero
        lblPuntos.setVisibility(View.GONE);
        lblMonedas.setVisibility(View.GONE);
        lblEnergia.setVisibility(View.GONE);
        //iconos
        imaPuntos.setVisibility(View.GONE);
        imaMonedas.setVisibility(View.GONE);
        imaEnergia.setVisibility(View.GONE);
        //tienda ---------------------------------------------

        lblMonedasTienda.setVisibility(View.GONE);
        lblPiedras.setVisibility(View.GONE);
        lblPiezas.setVisibility(View.GONE);

        imaMonedasTienda.setVisibility(View.GONE);
        imaPiedras.setVisibility(View.GONE);
        imaPiezas.setVisibility(View.GONE);
    }
}
